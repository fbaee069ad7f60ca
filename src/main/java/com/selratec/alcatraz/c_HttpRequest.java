package com.selratec.alcatraz;

/**
 * One HTTP request, sent on a background thread. It is an async event source while it runs, and
 * reports to its listener from bb_asyncevent.g_UpdateAsyncEvents once the answer is in. A failed
 * request answers with an empty text.
 */
class c_HttpRequest implements c_IAsyncEventSource {
	String m__method="";
	String m__url="";
	c_IOnHttpRequestComplete m__onComplete=null;
	volatile boolean m__done=false;
	volatile String m__response="";
	public final c_HttpRequest m_HttpRequest_new2(String t_method,String t_url,c_IOnHttpRequestComplete t_onComplete){
		m__method=t_method;
		m__url=t_url;
		m__onComplete=t_onComplete;
		return this;
	}
	public final int p_Send(){
		m__done=false;
		m__response="";
		bb_asyncevent.g_AddAsyncEventSource(this);
		Thread t_thread=new Thread(this::p_Run);
		t_thread.setDaemon(true);
		t_thread.start();
		return 0;
	}
	final void p_Run(){
		try{
			java.net.HttpURLConnection t_con=(java.net.HttpURLConnection)new java.net.URL(m__url).openConnection();
			t_con.setRequestMethod(m__method);
			t_con.setConnectTimeout(20000);
			t_con.setReadTimeout(20000);
			if(m__method.equals("POST")){
				t_con.setDoOutput(true);
				t_con.getOutputStream().close();
			}
			try(java.io.InputStream t_in=t_con.getInputStream()){
				m__response=new String(t_in.readAllBytes(),java.nio.charset.StandardCharsets.UTF_8);
			}
		}catch(java.io.IOException t_e){
			bb_std_lang.print("HTTP request failed: "+t_e);
		}
		m__done=true;
	}
	public final String p_ResponseText(){
		return m__response;
	}
	@Override
	public final void p_UpdateAsyncEvents(){
		if(m__done){
			bb_asyncevent.g_RemoveAsyncEventSource(this);
			m__onComplete.p_OnHttpRequestComplete(this);
		}
	}
}
