/*
 * Sends one GET or POST to a fixed high-score URL and reports completion through a callback. Each
 * send method clears m_done and m_retVal and stamps m_timer. p_OnHttpRequestComplete sets m_done
 * to 1 and stores the response text. Callers poll m_done and p_timeOut.
 */
package com.selratec.alcatraz;

class c_HttpRequester implements c_IOnHttpRequestComplete
{
	int m_done;
	String m_retVal;
	String m_server;
	String m_URL;
	c_HttpRequest m_getRequest;
	int m_timer;
	c_HttpRequest m_postRequest;
	
	public final c_HttpRequester m_HttpRequester_new(){
		return this;
	}
	public final int p_doGetRequest(){
		m_getRequest = new c_HttpRequest().m_HttpRequest_new2("GET","http://www." + m_server + m_URL,this);
		m_getRequest.p_Send();
		m_done = 0;
		m_retVal = "";
		m_timer = bb_app.g_Millisecs();
		return 0;
	}
	/**
	 * Parameters go in the URL as a query string, not in a request body.
	 */
	public final int p_doPostRequest(String t_params){
		bb_std_lang.print("POST: http://www." + m_server + m_URL + "?" + t_params);
		m_postRequest = new c_HttpRequest().m_HttpRequest_new2("POST","http://www." + m_server + m_URL + "?" + t_params,this);
		m_postRequest.p_Send();
		m_done = 0;
		m_retVal = "";
		m_timer = bb_app.g_Millisecs();
		return 0;
	}
	public final int p_timeOut(){
		// Reports a timeout once more than 30 seconds have passed since the last send.
		if (bb_math.g_Abs(bb_app.g_Millisecs() - m_timer) > 30000) {
			return 1;
		}
		return 0;
	}
	@Override
	public final void p_OnHttpRequestComplete(c_HttpRequest t_req){
		m_done = 1;
		m_retVal = t_req.p_ResponseText();
	}
	public c_HttpRequester(){
		m_done = 0;
		m_retVal = "";
		m_server = "highscores.example";
		m_URL = "/alcatraz/gethigh-droid.php";
		m_getRequest = null;
		m_timer = 0;
		m_postRequest = null;
	}
}
