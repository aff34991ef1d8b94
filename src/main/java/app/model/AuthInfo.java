/*
 * Holds an auth entry's name, value and type; the only constructor fixes version at 2.
 */
package app.model;

public final class AuthInfo {

    public String name;
    public String value;
    public int version;
    public String type;

    public AuthInfo(String name, String value, String type) {
        this.name = name;
        this.value = value;
        this.version = 2;
        this.type = type;
    }
}
