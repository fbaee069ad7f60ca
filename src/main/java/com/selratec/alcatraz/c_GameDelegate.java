package com.selratec.alcatraz;

/**
 * Passes the host's events to the app: the start creates the devices and calls p_OnCreate, each
 * update runs p_OnUpdate and then ends the input device's update, each render runs p_OnRender,
 * and the back key calls p_OnBack.
 */
class c_GameDelegate extends BBGameDelegate{
	gxtkInput m__input;
	public final c_GameDelegate m_GameDelegate_new(){
		return this;
	}
	@Override
	public final void StartGame(){
		bb_graphics.g_device=new gxtkGraphics(bb_app.g__game.GetDeviceWidth(),bb_app.g__game.GetDeviceHeight());
		bb_audio.g_SetAudioDevice(new gxtkAudio());
		m__input=new gxtkInput();
		bb_input.g_device=m__input;
		bb_app.g_ValidateDeviceWindow(false);
		bb_app.g_EnumDisplayModes();
		bb_app.g__app.p_OnCreate();
	}
	@Override
	public final void SuspendGame(){
		bb_app.g__app.p_OnSuspend();
	}
	@Override
	public final void ResumeGame(){
		bb_app.g__app.p_OnResume();
	}
	@Override
	public final void UpdateGame(){
		bb_app.g__app.p_OnUpdate();
		m__input.EndUpdate();
	}
	@Override
	public final void RenderGame(){
		bb_app.g_ValidateDeviceWindow(true);
		bb_graphics.g_BeginRender();
		bb_app.g__app.p_OnRender();
		bb_graphics.g_EndRender();
	}
	@Override
	public final void KeyEvent(int t_event,int t_data){
		m__input.KeyEvent(t_event,t_data);
		if(t_event==KeyDown && t_data==KEY_BACK){
			bb_app.g__app.p_OnBack();
		}
	}
	@Override
	public final void MouseEvent(int t_event,int t_data,float t_x,float t_y){
		m__input.MouseEvent(t_event,t_data,t_x,t_y);
	}
}
