// Stand-in for Vault's permission service; Tab calls none of its members.
package net.milkbowl.vault.permission;

public abstract class Permission {
}
