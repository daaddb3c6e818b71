/*
 * Stands in for a real connection. prepareStatement hands out statements that read canned XML
 * responses, close only flips a flag that isClosed reports, and createStatement gives null.
 */
package it.zenviro.loocup.connector.impl.mockup;

import it.zenviro.loocup.connector.Connection;
import it.zenviro.loocup.connector.PreparedStatement;
import it.zenviro.loocup.connector.Statement;

import java.util.logging.Logger;

public class ConnectionMOCKUP implements Connection {

    private static final Logger LOGGER = Logger.getLogger(ConnectionMOCKUP.class.getName());
    /**
     * Only close() sets this flag, and isClosed() reads it.
     */
    private boolean closed = false;

    public void close() {
        LOGGER.finest("Closing MOCKUP connection");
        closed = true;
    }

    /**
     * Callers get null here rather than a Statement, so any call on the result throws
     * NullPointerException.
     */
    public Statement createStatement() {
        LOGGER.finest("Create MOCKUP statement");
        return null;
    }

    public String getMetaData() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public String getUsername() {
        return "Fake username";
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * The statement keeps this connection, which its executeQuery later uses to prepare a fresh
     * statement for the same FUN.
     */
    public PreparedStatement prepareStatement(String funAsString) {
        LOGGER.finest("Create MOCKUP preparedstatement");

        PreparedStatementMOCKUP preparedStatement = new PreparedStatementMOCKUP(this, funAsString);
        preparedStatement.init();
        return preparedStatement;
    }
}
