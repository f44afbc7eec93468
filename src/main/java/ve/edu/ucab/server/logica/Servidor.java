package ve.edu.ucab.server.logica;

import java.net.ServerSocket;
import java.net.Socket;

import ve.edu.ucab.excepciones.LogicaNoCompatibleExcepction;
import ve.edu.ucab.excepciones.NumeroPuertoExcepcion;
import ve.edu.ucab.util.FuncionesUtil;

public class Servidor {

    /**
     * @param args Se debe ingresar como argumento el puerto de escucha del
     * servidor. Si el primer valor ingresado como argumento no es un número, se
     * mostrará un mensaje indicando que el puerto debe ser numerico. Luego, con
     * cada conexión recibida se intentara inicializar la clase definida como
     * lógica del servidor (segundo argumento). Si la clase definida como lógica
     * no implementa la interfaz LogicaServidor, se arrojará una excepción
     * indicando que no es compatible con la lógica del servidor y el servidor
     * se detendrá.
     */
    public static void main(String[] args) {
        try {

            Integer puertoServicio = null;
            if (FuncionesUtil.isNumeric(args[0])) {
                puertoServicio = Integer.parseInt(args[0]);
                ServerSocket escuchandoSocket = new ServerSocket(puertoServicio);
                System.out.println("Servidor iniciado en puerto: " + puertoServicio);
                // Only an exception ends this loop; each accepted client gets its own Conexion
                // thread.
                for (;;) {

                    Socket socketCliente = escuchandoSocket.accept();
                    // The class is loaded and instantiated on every connection: one instance is
                    // only checked, a second serves the client.
                    Class claseLogica = Class.forName(args[1]);
                    if (claseLogica.newInstance() instanceof LogicaServidor) {
                        new Conexion(socketCliente, (LogicaServidor) claseLogica.newInstance());
                        continue;
                    }
                    // Leaves the loop, so the server stops.
                    throw new LogicaNoCompatibleExcepction(claseLogica.getName());

                }
            }

            // Reached only when the port is not numeric.
            throw new NumeroPuertoExcepcion();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
