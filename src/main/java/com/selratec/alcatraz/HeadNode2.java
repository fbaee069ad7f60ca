package com.selratec.alcatraz;

class HeadNode2 extends Node3
{
	public final HeadNode2 initNew(){
		super.initNew();
		// Sentinel node: pointing at itself makes an empty circular list.
		succ=this;
		pred=this;
		return this;
	}
}
