/*
 * States a socket passes through; INIT also stands for an unknown URL.
 */
package socket;

public enum SocketState {

   INIT,
   CONNECTING,
   OPEN,
   CLOSING,
   CLOSED,
   ERROR;
}
