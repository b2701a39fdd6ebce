/*
 * SSLSocketFactory wrapper whose constructor builds a TLS context from the given trust manager and
 * keeps that context's factory as the delegate. Every createSocket overload hands the call to the
 * delegate and passes the new socket through enableTls before returning it. Cipher suite queries
 * go straight to the delegate. Protocols are only ever added, never removed, so whatever the
 * platform already enables stays on.
 */
package basic.common.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * 老设备（4.x）默认不开 TLSv1.1/1.2：用给定的信任管理器建 TLS 上下文，并在每个套接字上开启它们
 */
public class SSLSocketFactorySXYCompat extends SSLSocketFactory {
    private static final String[] TLS_V12 = {"TLSv1.1", "TLSv1.2"};
    /**
     * Factory from the context built in the constructor; all real socket creation goes through it.
     */
    private final SSLSocketFactory delegate;

    public SSLSocketFactorySXYCompat(X509TrustManager trustManager) throws GeneralSecurityException {
        SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is offered; a null SecureRandom uses the
        // platform default.
        context.init(null, new TrustManager[]{trustManager}, null);
        delegate = context.getSocketFactory();
    }

    /**
     * Adds TLSv1.1 and TLSv1.2 to the enabled list when the socket supports them, keeping existing
     * entries in their order. For example, supported {TLSv1, TLSv1.1, TLSv1.2} with enabled
     * {TLSv1} becomes {TLSv1, TLSv1.1, TLSv1.2}. Sockets that are not SSL are returned unchanged.
     */
    private Socket enableTls(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket ssl = (SSLSocket) socket;
            List<String> supported = Arrays.asList(ssl.getSupportedProtocols());
            List<String> enabled = new ArrayList<>(Arrays.asList(ssl.getEnabledProtocols()));
            for (String protocol : TLS_V12) {
                // The supported check keeps setEnabledProtocols from rejecting a name the socket
                // does not know; the enabled check avoids duplicates.
                if (supported.contains(protocol) && !enabled.contains(protocol)) {
                    enabled.add(protocol);
                }
            }
            ssl.setEnabledProtocols(enabled.toArray(new String[0]));
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    /**
     * Layers TLS over an already connected socket, such as a proxy tunnel; autoClose decides
     * whether closing the TLS socket also closes s.
     */
    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enableTls(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(delegate.createSocket(address, port, localAddress, localPort));
    }
}
