// Stand-in for Mojang's authlib, which a server holds and Maven Central does not serve: the members that HeadDataBase calls.
package com.mojang.authlib.properties;

public class Property {
    private final String value;

    public Property(String name, String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
