// Stand-in of PermissionsEx: a user and the one group it is in; group names match in any case.
package ru.tehkode.permissions;

public class PermissionUser {
	private volatile String group = "default";

	public boolean inGroup(String name) {
		return group.equalsIgnoreCase(name);
	}

	public void setGroup(String name) {
		group = name;
	}
}
