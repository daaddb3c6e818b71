/*
 * Exercises the connection from ConnectionFactoryMOCKUP: responses read as events and as strings,
 * an unknown FUN, the closed flag, and a statement with no FUN bound.
 */
package it.zenviro.loocup.connector.impl.mockup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.zenviro.loocup.connector.Connection;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.XMLEvent;

import org.junit.jupiter.api.Test;

class ConnectionMOCKUPTest {

    /**
     * JUnit Jupiter builds a new test instance per method by default, so each test gets its own
     * open connection.
     */
    private final Connection connection = new ConnectionFactoryMOCKUP().getConnection();

    @Test
    void executeQueryGivesTheResponseAsEvents() throws XMLStreamException {
        XMLEventReader reader = connection.prepareStatement("LIST.CUSTOMERS").executeQuery();
        List<String> seen = new ArrayList<>();
        while (reader.hasNext()) {
            XMLEvent event = reader.nextEvent();
            if (event.isStartElement()) {
                seen.add(event.asStartElement().getName().getLocalPart());
            } else if (event.isCharacters() && !event.asCharacters().getData().isBlank()) {
                seen.add(event.asCharacters().getData());
            }
        }
        // Blank text is dropped and end elements are ignored, so the list holds element names and
        // text in document order.
        assertEquals(List.of("customers", "customer", "Caffè Rossi", "customer", "Bianchi Srl"), seen);
    }

    @Test
    void executeToXMLStringDecodesTheResponseFile() {
        String xml = connection.prepareStatement("GET.ORDER").executeToXMLString();
        assertTrue(xml.startsWith("<?xml"));
        // The accented text shows that the response file's characters must be decoded correctly.
        assertTrue(xml.contains("<note>Consegna lunedì</note>"));
        // A FUN without a response gives an empty string, not an exception.
        assertEquals("", connection.prepareStatement("NO.SUCH.FUN").executeToXMLString());
    }

    @Test
    void closeMarksTheConnectionClosed() {
        assertEquals("Fake username", connection.getUsername());
        assertFalse(connection.isClosed());
        connection.close();
        assertTrue(connection.isClosed());
    }

    @Test
    void statementWithoutFunRefusesToExecute() {
        // Built directly, the statement has no FUN, which must raise IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new PreparedStatementMOCKUP().executeToXMLString());
    }
}
