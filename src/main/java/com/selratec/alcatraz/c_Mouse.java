/*
 * Reports a click just once, on the first call that sees the button up after seeing it down.
 */
package com.selratec.alcatraz;

class c_Mouse
{
  static int m_state = 0;

  public static int m_Hit(int button) {
    int returnValue = 0;
    if (bb_input.g_MouseDown(button) != 0) { m_state = 1; }
    else {
      if (m_state == 1) {
        returnValue = 1;
        m_state = 0;
      }
      m_state = 0;
    }
    return returnValue;
  }

}
