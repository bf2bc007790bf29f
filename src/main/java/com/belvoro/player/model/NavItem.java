/*
 * Plain id and title pair set once by the constructor; both fields are public and mutable.
 */
package com.belvoro.player.model;

public class NavItem
{
	public NavItem(int id, String title)
	{
		this.id = id;
		this.title = title;
	}

	public int    id;
	public String title;

}
