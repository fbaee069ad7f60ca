package com.selratec.alcatraz;

/**
 * Tree node mapping a string key to an IGAudio value.
 */
class Node
{
  String key = "";
  Node right = null;
  Node left = null;
  IGAudio value = null;
  int color = 0;
  Node parent = null;

  /**
   * Returns this so it can be chained after new.
   */
  public final Node init(String key,IGAudio value,int color,Node parent) {
    this.key = key;
    this.value = value;
    this.color = color;
    this.parent = parent;

    return this;
  }

  public final Node init2() {
    return this;
  }
}
