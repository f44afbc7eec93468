/*
 * Sends one message over a new TCP connection and returns the single reply, each written as a
 * writeUTF string.
 */
package ve.edu.ucab.cliente;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

public class ClienteSocket {

    public String ejecutarPeticion(String mensaje, String host, Integer puerto) {
        String resultado = null;
        try (Socket s = new Socket(host, puerto)) {
            DataInputStream entrada = new DataInputStream(s.getInputStream());
            DataOutputStream salida = new DataOutputStream(s.getOutputStream());
            salida.writeUTF(mensaje);
            resultado = entrada.readUTF();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Any failure leaves resultado null, so callers get null rather than an exception.
            return resultado;
        }
    }
}
