package com.selratec.alcatraz;

class Mouse
{
  static int state = 0;

  /**
   * Returns 1 only on the call where a held button is seen released. One state is shared by all
   * buttons.
   */
  public static int Hit(int button) {
    int returnValue = 0;
    if (Input.g_MouseDown(button) != 0) { state = 1; }
    else {
      if (state == 1) {
        returnValue = 1;
        state = 0;
      }
      state = 0;
    }
    return returnValue;
  }

}
