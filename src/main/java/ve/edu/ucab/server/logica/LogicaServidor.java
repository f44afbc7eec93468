/*
 * Contract for server logic: maps one request string to its reply string.
 */
package ve.edu.ucab.server.logica;

public interface LogicaServidor {

    String realizarOperacion(String mensaje);
}
