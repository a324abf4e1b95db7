/*
 * Connects OkHttp's platform layer to ALPN through two reflected methods that the caller supplies.
 * configureTlsExtensions writes the offered protocol names into the socket's SSLParameters.
 * getSelectedProtocol reads the negotiated name back from the socket. Any reflection failure is
 * rethrown as an AssertionError.
 */
package app.tls;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;
import okhttp3.internal.Util;
import okhttp3.internal.platform.Platform;

public final class AlpnPlatform extends Platform {

  /**
   * Invoked on an SSLParameters instance with one String[] argument.
   */
  public final Method setAlpnProtocols;
  /**
   * Invoked on the SSLSocket itself with no arguments.
   */
  public final Method getAlpnProtocol;

  public AlpnPlatform(Method setAlpnProtocols, Method getAlpnProtocol) {
    this.setAlpnProtocols = setAlpnProtocols;
    this.getAlpnProtocol = getAlpnProtocol;
  }

  @Override
  public final void configureTlsExtensions(
    final SSLSocket socket,
    final String dnsName,
    final List<Protocol> protocols
  ) {
    try {
      SSLParameters sslParameters = socket.getSSLParameters();
      List<String> names = alpnProtocolNames(protocols);
      // The array is wrapped in an Object[] so that invoke passes it as the single argument
      // instead of spreading its elements as separate arguments.
      setAlpnProtocols.invoke(sslParameters, new Object[] { names.toArray(new String[names.size()]) });
      // Setting the parameters back on the socket is what applies the edited protocol list.
      socket.setSSLParameters(sslParameters);
    } catch (IllegalAccessException | InvocationTargetException e) {
      throw Util.assertionError("unable to set ssl parameters", e);
    }
  }

  @Override
  public final String getSelectedProtocol(final SSLSocket socket) {
    try {
      String alpnResult = (String) getAlpnProtocol.invoke(socket);
      // Both null and empty mean nothing was negotiated, and callers see null in either case.
      return alpnResult == null || alpnResult.equals("") ? null : alpnResult;
    } catch (IllegalAccessException | InvocationTargetException e) {
      throw Util.assertionError("unable to get selected protocols", e);
    }
  }
}
