/*
 * Checked exception of PreparedStatement.executeUpdate; only the implicit no-argument constructor
 * exists.
 */
package it.zenviro.loocup.connector;

public class TelbeTixException extends Exception {

    private static final long serialVersionUID = 1L;
}
