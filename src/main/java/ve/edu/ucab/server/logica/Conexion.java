/*
 * Handles one client on its own thread: reads one request string, writes back the logic's answer,
 * then closes the socket.
 */
package ve.edu.ucab.server.logica;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class Conexion extends Thread {

	DataInputStream entrada = null;
	DataOutputStream salida = null;
	Socket socketCliente;
	LogicaServidor logica;

	public Conexion(Socket socketCliente, LogicaServidor logica) throws IOException {
		this.socketCliente = socketCliente;
		this.logica = logica;
		entrada = new DataInputStream(socketCliente.getInputStream());
		salida = new DataOutputStream(socketCliente.getOutputStream());
		// The thread starts during construction, after the fields are set, so creating the object
		// alone runs the exchange.
		start();
	}

	@Override
	public void run() {
		try (Socket socket = socketCliente) {
			this.salida.writeUTF(logica.realizarOperacion(this.entrada.readUTF()));
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
}
