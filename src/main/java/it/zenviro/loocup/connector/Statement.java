/*
 * Runs FUN strings passed per call, returning each response as StAX events.
 */
package it.zenviro.loocup.connector;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLEventReader;

public interface Statement {

    XMLEventReader executeQuery(String funz) throws FactoryConfigurationError;

    String getDebugInfo();
}
