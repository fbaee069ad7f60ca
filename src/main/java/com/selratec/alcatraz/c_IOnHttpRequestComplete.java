/*
 * Callback c_HttpRequest calls from p_UpdateAsyncEvents once its request ends, even on failure.
 */
package com.selratec.alcatraz;

interface c_IOnHttpRequestComplete
{
	public void p_OnHttpRequestComplete(c_HttpRequest t_req);
}
