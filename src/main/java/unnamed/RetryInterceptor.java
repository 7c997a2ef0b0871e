/*
 * OkHttp interceptor that repeats a request while the response is unsuccessful, up to maxRetries
 * extra attempts.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor {
  public int maxRetries;

  public RetryInterceptor(int maxRetries) {
     this.maxRetries = maxRetries;
  }


  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    int retryNum = 0;
    System.out.println("retryNum=" + retryNum);
    Response response = chain.proceed(request);
    // Failed responses are closed before the next attempt.
    while (!response.isSuccessful() && retryNum < maxRetries) {
      retryNum++;
      System.out.println("retryNum=" + retryNum);
      response.close();
      response = chain.proceed(request);
    }
    return response;
  }
}
