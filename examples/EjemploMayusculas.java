import ve.edu.ucab.cliente.ClienteSocket;
import ve.edu.ucab.server.logica.LogicaServidor;

/**
 * Ejemplo de uso. Como logica del servidor, responde el mensaje recibido en mayusculas. Su main es
 * un cliente: envia un mensaje (argumentos: host, puerto y mensaje) e imprime la respuesta, o null
 * si nadie responde.
 */
public class EjemploMayusculas implements LogicaServidor {

    @Override
    public String realizarOperacion(String mensaje) {
        return mensaje.toUpperCase();
    }

    public static void main(String[] args) {
        String respuesta = new ClienteSocket().ejecutarPeticion(args[2], args[0], Integer.parseInt(args[1]));
        System.out.println(respuesta);
    }
}
