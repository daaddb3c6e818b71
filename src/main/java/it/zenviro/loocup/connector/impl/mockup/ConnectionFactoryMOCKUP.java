/*
 * Supplies connections for the application scope: each getConnection call logs at fine level and
 * returns a new ConnectionMOCKUP, so no two callers share a connection.
 */
package it.zenviro.loocup.connector.impl.mockup;

import it.zenviro.loocup.connector.Connection;
import it.zenviro.loocup.connector.ConnectionFactory;

import java.util.logging.Logger;

import javax.enterprise.context.ApplicationScoped;

@ApplicationScoped
public class ConnectionFactoryMOCKUP implements ConnectionFactory {

    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = Logger.getLogger(ConnectionFactoryMOCKUP.class.getName());

    public Connection getConnection() {
        LOGGER.fine("Getting MOCKUP connection");
        return new ConnectionMOCKUP();
    }
}
