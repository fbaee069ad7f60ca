/*
 * Keeps a shared list of object icons that fade in, stay and fade out. m_add appends an item in
 * state 1, and m_update raises its alpha until it reaches state 2. m_removeAll marks every item
 * with state 3, after which m_update fades each one out and removes it. m_draw renders each item
 * at its own alpha.
 */
package com.selratec.alcatraz;

class c_SelectedObject {
	float m_alpha = .0f;
	float m_x = .0f;
	float m_y = .0f;
	int m_image = 0;
	int m_state = 0;
	static c_List6 m_list;
	public static int m_draw(int t_x){
		c_Enumerator5 t_iter=m_list.p_ObjectEnumerator();
		while(t_iter.p_HasNext()){
			c_SelectedObject t_item=t_iter.p_NextObject();
			c_IGGraph.m_setAlpha(t_item.m_alpha);
			c_IGGraph.m_drawImage(c_Objects.m_image,(int)(t_item.m_x+(float)(t_x)),(int)t_item.m_y,t_item.m_image);
		}
		c_IGGraph.m_setAlpha(1.0f);
		return 0;
	}
	public static int m_removeAll(){
		c_Enumerator5 t_iter=m_list.p_ObjectEnumerator();
		while(t_iter.p_HasNext()){
			c_SelectedObject t_item=t_iter.p_NextObject();
			t_item.m_state=3;
		}
		return 0;
	}
	public static int m_update(){
		c_Enumerator5 t_iter=m_list.p_ObjectEnumerator();
		while(t_iter.p_HasNext()){
			c_SelectedObject t_item=t_iter.p_NextObject();
			if(t_item.m_state==1){
				// Each update closes 20% of the gap to full opacity, so alpha goes 0, 0.2, 0.36
				// and so on, snapping to 1 at 0.99.
				t_item.m_alpha+=(1.0f-t_item.m_alpha)*0.2f;
				if(t_item.m_alpha>=0.99f){
					t_item.m_alpha=1.0f;
					t_item.m_state=2;
				}
			}else if(t_item.m_state==3){
				// Alpha shrinks by a quarter per update; at 0.01 or below the item is dropped from
				// the list.
				t_item.m_alpha-=t_item.m_alpha*0.25f;
				if(t_item.m_alpha<=0.01f){
					t_item.m_alpha=0.0f;
					t_item.m_state=0;
					c_SelectedObject.m_list.p_Remove5(t_item);
				}
			}
		}
		return 0;
	}
	public final c_SelectedObject m_SelectedObject_new(){
		return this;
	}
	public static int m_add(int t_obj){
		c_SelectedObject t_item=(new c_SelectedObject()).m_SelectedObject_new();
		// Slots are 80 pixels apart, counted from the current list size, so the first item sits at
		// x 112.
		t_item.m_x=(float)(32+((c_SelectedObject.m_list.p_Count()+1)*80));
		t_item.m_y=422.0f;
		t_item.m_image=t_obj;
		t_item.m_alpha=0.0f;
		t_item.m_state=1;
		c_SelectedObject.m_list.p_AddLast6(t_item);
		return 0;
	}
}
