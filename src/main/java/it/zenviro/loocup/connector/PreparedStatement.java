package it.zenviro.loocup.connector;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

/**
 * A statement bound to one FUN: its response is read as StAX events or as text.
 */
public interface PreparedStatement extends Statement {

    XMLEventReader executeQuery() throws XMLStreamException;

    String executeToXMLString();

    void executeUpdate() throws TelbeTixException;
}
