package com.selratec.alcatraz;

/**
 * Tree node mapping a string key to a c_IGAudio value.
 */
class c_Node
{
  String m_key = "";
  c_Node m_right = null;
  c_Node m_left = null;
  c_IGAudio m_value = null;
  int m_color = 0;
  c_Node m_parent = null;

  /**
   * Returns this so it can be chained after new.
   */
  public final c_Node m_Node_new(String t_key,c_IGAudio t_value,int t_color,c_Node t_parent) {
    this.m_key = t_key;
    this.m_value = t_value;
    this.m_color = t_color;
    this.m_parent = t_parent;

    return this;
  }

  public final c_Node m_Node_new2() {
    return this;
  }
}
