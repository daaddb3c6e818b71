/*
 * One connection serves every argument, and each FUN gets its own prepared statement whose event
 * reader is drained to the end. Start elements, end elements and non-blank text are printed, and
 * the connection is closed once before the try shuts the container down.
 */
package it.zenviro.loocup.connector.example;

import it.zenviro.loocup.connector.Connection;
import it.zenviro.loocup.connector.ConnectionFactory;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;

/**
 * Does the host's part: boots a Weld SE container, gets the ConnectionFactory it serves and prints,
 * for each FUN given as an argument, the StAX events of its simulated response.
 */
public class ConnectorExample {

    public static void main(String[] args) throws XMLStreamException {
        try (WeldContainer container = new Weld().initialize()) {
            Connection connection = container.select(ConnectionFactory.class).get().getConnection();
            for (String fun : args) {
                System.out.println("FUN " + fun);
                XMLEventReader reader = connection.prepareStatement(fun).executeQuery();
                while (reader.hasNext()) {
                    XMLEvent event = reader.nextEvent();
                    if (event.isStartElement()) {
                        StartElement start = event.asStartElement();
                        // An element <customer id="7"> prints as start customer id="7"; attribute
                        // names use QName.toString, so a namespaced one shows as {uri}name.
                        StringBuilder line = new StringBuilder("  start " + start.getName().getLocalPart());
                        start.getAttributes().forEachRemaining(attribute -> line.append(' ')
                                .append(attribute.getName()).append("=\"").append(attribute.getValue()).append('"'));
                        System.out.println(line);
                    } else if (event.isEndElement()) {
                        System.out.println("  end " + event.asEndElement().getName().getLocalPart());
                    } else if (event.isCharacters() && !event.asCharacters().getData().isBlank()) {
                        // Whitespace-only text between elements is skipped; a text node may arrive
                        // in several character events, each printed on its own line.
                        System.out.println("  text " + event.asCharacters().getData());
                    }
                }
            }
            connection.close();
        }
    }
}
