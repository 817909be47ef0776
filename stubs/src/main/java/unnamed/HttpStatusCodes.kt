package unnamed

import io.ktor.http.HttpStatusCode

// Stands in for Ktor's HttpStatusCode companion under the short names XtreamApiClient reads: the two
// statuses it reports as invalid credentials and the one it reports as a rejected (not found) request.
val HttpStatusCode.Companion.r: HttpStatusCode get() = HttpStatusCode.Unauthorized
val HttpStatusCode.Companion.s: HttpStatusCode get() = HttpStatusCode.Forbidden
val HttpStatusCode.Companion.t: HttpStatusCode get() = HttpStatusCode.NotFound
