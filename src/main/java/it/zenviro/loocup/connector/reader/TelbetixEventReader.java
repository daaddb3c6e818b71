package it.zenviro.loocup.connector.reader;

import java.io.Reader;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.util.EventReaderDelegate;

/**
 * StAX events of an XML response read from a Reader; the JDK's XMLInputFactory does the parsing.
 */
public class TelbetixEventReader extends EventReaderDelegate {

    public TelbetixEventReader(Reader reader) throws XMLStreamException {
        super(XMLInputFactory.newInstance().createXMLEventReader(reader));
    }
}
