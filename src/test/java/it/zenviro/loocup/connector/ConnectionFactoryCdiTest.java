/*
 * Boots a Weld SE container, takes its ConnectionFactory bean and checks that two getConnection
 * calls give distinct connections.
 */
package it.zenviro.loocup.connector;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;
import org.junit.jupiter.api.Test;

class ConnectionFactoryCdiTest {

    @Test
    void containerFactoryGivesANewOpenConnectionOnEachCall() {
        try (WeldContainer container = new Weld().initialize()) {
            ConnectionFactory factory = container.select(ConnectionFactory.class).get();
            Connection first = factory.getConnection();
            Connection second = factory.getConnection();
            assertNotSame(first, second);
            first.close();
            // Closing the first must leave the second open, so the two connections share no closed
            // state.
            assertFalse(second.isClosed());
        }
    }
}
