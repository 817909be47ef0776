/*
 * serializer() returns the shared CreditsDtoSerializer.INSTANCE as a ModelSerializer.
 */
package dev.zalvolio.source.tmdb.dto;

import unnamed.CreditsDtoSerializer;
import unnamed.ModelSerializer;

public final class CreditsDto$Companion {
    public final ModelSerializer serializer() {
        return CreditsDtoSerializer.INSTANCE;
    }
}
