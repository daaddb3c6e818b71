/*
 * Answers a FUN call with canned XML. init loads SimulatedFUN.properties, found next to this
 * class, into a map from FUN name to resource file. executeToXMLString then reads the mapped file
 * as ISO-8859-1 text, and executeQuery wraps that text in an event reader through the connection.
 * init must finish before executeToXMLString runs; the constructor that takes a FUN calls it
 * itself.
 */
package it.zenviro.loocup.connector.impl.mockup;

import it.zenviro.loocup.connector.PreparedStatement;
import it.zenviro.loocup.connector.TelbeTixException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

public class PreparedStatementMOCKUP extends StatementMOCKUP implements PreparedStatement {

    private static final Logger LOGGER = Logger.getLogger(PreparedStatementMOCKUP.class.getName());
    /**
     * Filled only by init. If two entries name the same FUN, the later filename wins.
     */
    private final HashMap<String, String> SUPPORTED_FUN = new HashMap<>();
    private String fun;
    private Properties properties;
    /**
     * Set only as the last step of init, so a failed init leaves it false and executeToXMLString
     * refuses to run.
     */
    private boolean initialized = false;
    private final String PROPERTIES_FILE = "SimulatedFUN.properties";

    PreparedStatementMOCKUP() {
    }

    PreparedStatementMOCKUP(ConnectionMOCKUP connection) {
        this();
        setConnection(connection);
    }

    PreparedStatementMOCKUP(ConnectionMOCKUP connection, String fun) {
        this(connection);
        this.fun = fun;
        init();
    }

    /**
     * The connection must be set first, because createDocument prepares a new statement for this
     * FUN through it.
     */
    public XMLEventReader executeQuery() throws XMLStreamException {
        return createDocument(fun);
    }

    @Override
    public XMLEventReader executeQuery(String funz) throws FactoryConfigurationError {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String executeToXMLString() {

        if (!initialized) {
            throw new IllegalStateException("Object not initialized. Call method Init");
        }

        LOGGER.log(Level.FINEST, "MOCKUP fun call: {0}", fun);
        LOGGER.log(Level.FINEST, "Supported FUN: {0}", SUPPORTED_FUN);
        // A relative resource path resolves against this class's package. An unlisted FUN or a
        // missing resource gives null, and the result is then an empty string.
        String resource = SUPPORTED_FUN.get(fun);
        InputStream inputStream = resource == null ? null : this.getClass().getResourceAsStream(resource);
        String xml = "";

        if (inputStream != null) {
            // ISO-8859-1 maps every byte to one char, so any file content decodes without error.
            try (Reader reader = new InputStreamReader(inputStream, "ISO-8859-1")) {
                xml = readAll(reader);
            } catch (UnsupportedEncodingException ex) {
                LOGGER.log(Level.SEVERE, null, ex);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return xml;
    }

    public void executeUpdate() throws TelbeTixException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Properties.load throws IOException only on a read error, and that case is just logged. The
     * map is then filled from whatever was loaded.
     */
    public final void init() {
        properties = new Properties();
        try (InputStream propertiesStream = this.getClass().getResourceAsStream(PROPERTIES_FILE)) {
            properties.load(propertiesStream);
        } catch (IOException ex) {
            LOGGER.log(Level.WARNING, "Failed to load properties from file: {0}", PROPERTIES_FILE);
        }

        // function.number must be present and numeric; otherwise parseInt throws
        // NumberFormatException and initialized stays false.
        String funKey, filenameKey;

        // Maps each simulated FUN to the resource file holding its XML response
        for (int i = 0; i < Integer.parseInt(properties.getProperty("function.number")); i++) {
            // Keys count from 1: with function.number = 2, the loop reads fun1.fun with
            // fun1.filename, then fun2.fun with fun2.filename.
            funKey = "fun" + (i + 1) + ".fun";
            filenameKey = "fun" + (i + 1) + ".filename";
            SUPPORTED_FUN.put(properties.getProperty(funKey), properties.getProperty(filenameKey));

        }
        this.initialized = true;
    }

    /**
     * Reads 4096 chars at a time until read returns -1 at end of stream. A file larger than the
     * buffer is appended chunk by chunk.
     */
    private static String readAll(Reader input) throws IOException {
        StringBuilder sb = new StringBuilder();
        char[] buffer = new char[4096];
        int charsRead;
        while ((charsRead = input.read(buffer)) >= 0) {
            sb.append(buffer, 0, charsRead);
        }
        input.close();
        return sb.toString();
    }
}
