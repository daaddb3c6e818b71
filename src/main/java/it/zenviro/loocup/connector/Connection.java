package it.zenviro.loocup.connector;

/**
 * A connection that prepares statements for FUN strings; a caller gets it from a ConnectionFactory.
 */
public interface Connection {

    void close();

    Statement createStatement();

    String getMetaData();

    String getUsername();

    boolean isClosed();

    PreparedStatement prepareStatement(String funAsString);
}
