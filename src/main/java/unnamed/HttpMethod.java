/*
 * Value type that wraps an HTTP method name, with shared constants for standard methods and a
 * VALUES collection built from seven of them in a fixed order.
 */
package unnamed;

import java.util.List;

public final class HttpMethod {

    public static final HttpMethod GET = new HttpMethod("GET");
    public final static HttpMethod HEAD;
    public final static HttpMethod OPTIONS;
    public static final HttpMethod TRACE;
    public final static List VALUES;

    static {
        // POST, PUT, PATCH and DELETE exist only as locals, so after class initialization they can
        // be reached only through VALUES.
        HttpMethod POST = new HttpMethod("POST");
        HttpMethod PUT = new HttpMethod("PUT");
        HttpMethod PATCH = new HttpMethod("PATCH");
        HttpMethod DELETE = new HttpMethod("DELETE");
        HEAD = new HttpMethod("HEAD");
        OPTIONS = new HttpMethod("OPTIONS");
        TRACE = new HttpMethod("TRACE");
        // The array holds GET, POST, PUT, PATCH, DELETE, HEAD, OPTIONS in this order, and that
        // order is what t22.Z receives for VALUES.
        HttpMethod[] httpMethodArr = new HttpMethod[7];
        httpMethodArr[0] = GET;
        httpMethodArr[1] = POST;
        httpMethodArr[2] = PUT;
        httpMethodArr[3] = PATCH;
        httpMethodArr[4] = DELETE;
        httpMethodArr[5] = HEAD;
        httpMethodArr[6] = OPTIONS;
        VALUES = t22.Z(httpMethodArr);
    }

    public final String name;

    public HttpMethod(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HttpMethod)) {
            return false;
        }
        HttpMethod other = (HttpMethod) obj;
        // Equality and hashing depend on the name string alone, so new HttpMethod("GET") equals
        // the GET constant.
        if (!this.name.equals(other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return this.name;
    }
}
