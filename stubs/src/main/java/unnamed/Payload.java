package unnamed;

/** Stands in for the unidentified library type PayloadSource hands out (no member is used). */
public interface Payload {
}
