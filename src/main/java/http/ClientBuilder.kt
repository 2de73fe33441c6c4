/*
 * Gathers an HTTP client's settings with their starting values: 10000 for each timeout, retries
 * and redirects on, and shared default instances for authentication, cookies, DNS, pinning, SSL
 * and protocols. Only readTimeout, writeTimeout, cache, authenticator, cookieJar, options and
 * trustManager can be reassigned. The rest are fixed when the builder is made.
 */
package http

import app.preference.ConnectionPool
import articles.ArticleActions
import config.ClientOptions
import security.CertificateChecker
import viewmodels.FragmentViewModels
import java.util.ArrayList
import javax.net.SocketFactory
import javax.net.ssl.X509TrustManager

class ClientBuilder {
  val connectionPool: ConnectionPool = ConnectionPool(7)
  /**
   * Both lists start empty and accept elements of any type, null included.
   */
  val interceptors = ArrayList<Any?>()
  val networkInterceptors = ArrayList<Any?>()

  var readTimeout = 10000
  var writeTimeout = 10000
  val connectTimeout = 10000
  var cache: FragmentViewModels? = null

  val routeDatabase = ArticleActions()

  val eventListenerFactory = com.google.android.exoplayer2.video.c_2(28)

  val retryOnConnectionFailure = true

  var authenticator: AuthHandler = AuthHandler.DEFAULT

  // Shares the default instance assigned to authenticator.
  val proxyAuthenticator: UcSdkBridge = AuthHandler.DEFAULT

  var cookieJar: CookieStorage = CookieStorage.DEFAULT

  val socketFactory: SocketFactory = SocketFactory.getDefault()

  var options: ClientOptions? = null

  var trustManager: X509TrustManager? = null

  val dns: UcSdkBridge = UcSdkBridge.DEFAULT

  val connectionSpecs = ClientDefaults.DEFAULT_CONNECTION_SPECS

  val certificatePinner = CertificateChecker.DEFAULT

  val sslUtil = SslUtil.DEFAULT

  val protocols = ClientDefaults.DEFAULT_PROTOCOLS

  val followSslRedirects: Boolean = true

  val followRedirects: Boolean = true
}
