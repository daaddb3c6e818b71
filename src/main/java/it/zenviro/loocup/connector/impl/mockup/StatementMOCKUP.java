/*
 * Base statement that holds the connection it came from. createDocument turns a FUN into an
 * XMLEventReader: the connection prepares a statement for that FUN, its XML text is fetched, and
 * the text is wrapped in a TelbetixEventReader.
 */
package it.zenviro.loocup.connector.impl.mockup;

import it.zenviro.loocup.connector.Statement;
import it.zenviro.loocup.connector.reader.TelbetixEventReader;

import java.io.StringReader;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

public class StatementMOCKUP implements Statement {
    
    /**
     * Stays null after the no-argument constructor until setConnection is called. createDocument
     * needs it set.
     */
    private ConnectionMOCKUP connection;
    
    StatementMOCKUP(){}
    
    StatementMOCKUP(ConnectionMOCKUP connection){
        this();
        setConnection(connection);
    }
    
    /**
     * An unlisted FUN gives an empty string, so the reader is built over empty input rather than
     * failing here.
     */
    XMLEventReader createDocument(String fun) throws FactoryConfigurationError, XMLStreamException{
        String xmlAsString = this.getConnection().prepareStatement(fun).executeToXMLString();
        StringReader stringReader = new StringReader(xmlAsString);
        return new TelbetixEventReader(stringReader);
    }

    public XMLEventReader executeQuery(String funz) throws FactoryConfigurationError {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    ConnectionMOCKUP getConnection() {
        return connection;
    }

    void setConnection(ConnectionMOCKUP connection) {
        this.connection = connection;
    }
    
    /**
     * Always null; there is no debug information to report.
     */
    public String getDebugInfo() {
        return null;
    }
}
