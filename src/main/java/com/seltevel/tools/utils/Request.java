/*
 * Sends fire-and-forget HTTP GET and POST requests, each on its own new background thread, with
 * optional results through a RequestListener. A listener gets the status code and response stream
 * on success, or a message on failure, on that background thread. Without a listener, errors are
 * only logged. A null or empty URL fails at once on the caller's thread.
 */
package com.seltevel.tools.utils;

import com.seltevel.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class Request
{
	public static final String CONTENT_TYPE_JSON = "application/json";

	public static void get(String url)
	{
		get(url, null);
	}

	public static void get(String url, RequestListener requestListener)
	{
		makeRequest(url, "GET", null, requestListener, null);
	}

	public static void post(String url, String body, String contentType)
	{
		post(url, body, contentType, null);
	}

	public static void post(String url, String body, String contentType, RequestListener requestListener)
	{
		makeRequest(url, "POST", contentType, requestListener, body);
	}

	private static void makeRequest(String url, String method, String contentType, RequestListener requestListener, String body)
	{
		Logger.d("TutoTools", "Making " + method + " request to url: " + url + "\nBody: " + body);
		
		if (url == null || url.isEmpty())
		{
			// Reported synchronously before any thread starts, so onError can fire before the call
			// returns.
			logError(requestListener, "Request URL is null or empty.");
			return;
		}

		// Execute on a background thread
		Thread thread = new Thread(() ->
		{
			HttpURLConnection httpUrlConnection = null;
			try
			{
				URL urlObject = new URL(url);
				httpUrlConnection = (HttpURLConnection) urlObject.openConnection();
				boolean hasListener = (requestListener != null);
				httpUrlConnection.setRequestMethod(method);
				// A non-GET with a listener enables output even without a body; a POST with a body
				// sets it again below regardless.
				httpUrlConnection.setDoOutput(hasListener && !"GET".equals(method));
				if (contentType != null) httpUrlConnection.setRequestProperty("Content-Type", contentType);

				if ("POST".equals(method) && body != null)
				{
					httpUrlConnection.setDoOutput(true);
					try (OutputStream outputStream = httpUrlConnection.getOutputStream())
					{
						byte[] input = body.getBytes(StandardCharsets.UTF_8);
						outputStream.write(input, 0, input.length);
						outputStream.flush();
					}
				}

				// This sends the request and waits for the reply. An error status such as 404 does
				// not throw here, but getInputStream below does, which lands in the IOException
				// branch.
				int responseCode = httpUrlConnection.getResponseCode();

				if (hasListener)
				{
					// The finally block disconnects as soon as onSuccess returns, so the listener
					// must read the stream before returning.
					requestListener.onSuccess(responseCode, httpUrlConnection.getInputStream());
				}
				else
				{
					httpUrlConnection.getInputStream().close();
				}

				Logger.d("TutoTools", "Request successful: " + url);
			}
			catch (MalformedURLException e)
			{
				logError(requestListener, "MalformedURLException with URL: " + url);
			}
			catch (IOException e)
			{
				logError(requestListener, "IOException with URL: " + url + "\n" + e.getMessage());
			}
			catch(ArrayIndexOutOfBoundsException e)
			{
				logError(requestListener, "ArrayIndexOutOfBoundsException with URL: " + url);
			}
			finally
			{
				if (httpUrlConnection != null)
				{
					httpUrlConnection.disconnect();
				}
			}
		});

		thread.setPriority(Thread.NORM_PRIORITY);
		thread.start();
	}

	private static void logError(RequestListener requestListener, String message)
	{
		Logger.d("TutoTools", message);
		if (requestListener != null) requestListener.onError(message);
	}

	public interface RequestListener
	{
		void onSuccess(int responseCode, InputStream response);
		void onError(String reason);
	}
}
