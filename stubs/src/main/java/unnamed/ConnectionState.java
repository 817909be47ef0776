package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for Ktor's HttpCallValidator config (invented name): expectSuccess, response validators, exception handlers. */
public final class ConnectionState {
    public boolean connected;
    public final List actions = new ArrayList();
    public final List flags = new ArrayList();
}
