/*
 * Makes an OkHttp Cookie storable with Java serialization by writing its fields by hand, because
 * both Cookie fields are transient. writeObject and readObject must handle the same nine values in
 * the same order. After reading, the cookie is rebuilt with Cookie.Builder, and getCookies returns
 * that rebuilt copy in preference to the original.
 */
package com.belvoro.player.http;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * <pre>
 *     desc  : Cookies序列化类
 * </pre>
 */

public class SerializableOkHttpCookies implements Serializable {

    /**
     * After deserialization this final transient field is null, because the constructor does not
     * run; only clientCookies is set then.
     */
    private final 	transient 		Cookie 			cookies;
    private 		transient 		Cookie 	clientCookies;

    public SerializableOkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    /**
     * 从流中读取对象
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = 			(String) 	in.readObject();
        String value = 			(String) 	in.readObject();
        long expiresAt = 		in 	 .readLong();
        String domain = 		(String) 	in.readObject();
        String path = 			(String) 	in.readObject();
        boolean secure = 		in 	 .readBoolean();
        boolean httpOnly = 		in 	 .readBoolean();
        boolean hostOnly = 		in 	 .readBoolean();
        // The persistent flag is read only to keep the stream in step; it is not passed to the
        // builder.
        in.readBoolean();

        Cookie.Builder builder = new Cookie.Builder();
        builder = builder.name(name);
        builder = builder.value(value);
        builder = builder.expiresAt(expiresAt);

        // A host-only cookie goes through hostOnlyDomain so that it matches only its exact host
        // and not subdomains.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;
        clientCookies = builder.build();
    }

    /**
     * 写出对象到流中
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Writes from cookies, the constructor argument, so it needs an instance that was created
        // through the constructor.
        out.writeObject(		cookies.name());
        out.writeObject(		cookies.value());
        out.writeLong(			cookies.expiresAt());
        out.writeObject(		cookies.domain());
        out.writeObject(		cookies.path());
        out.writeBoolean(		cookies.secure());
        out.writeBoolean(		cookies.httpOnly());
        out.writeBoolean(		cookies.hostOnly());
        out.writeBoolean(		cookies.persistent());
    }

    /**
     * 读取Cookie
     */
    public Cookie getCookies() {
        // Prefers the rebuilt cookie: a deserialized instance returns clientCookies, and a newly
        // constructed one returns its constructor argument.
        Cookie bestCookies = cookies;
        if (clientCookies != null) {
            bestCookies = clientCookies;
        }
        return bestCookies;
    }

}
