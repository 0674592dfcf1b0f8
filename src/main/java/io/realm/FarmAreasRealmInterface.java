/*
 * Declares accessors for a farmUuid read only through a getter and an areas string that can be
 * read and written.
 */
package io.realm;

public interface FarmAreasRealmInterface {
    public String realmGet$farmUuid();
    public String realmGet$areas();
    public void realmSet$areas(String value);
}
