/*
 * Maps short names onto the source DTO classes (Xtream, TMDB, iptv-org) and the backup file class.
 * A typealias adds no new type, so AccountInfo and AuthResponse are one and the same class, and
 * changing an alias's target changes the type at every use.
 */
package unnamed

import dev.zalvolio.source.iptvorg.dto.IptvOrgChannelDto
import dev.zalvolio.source.iptvorg.dto.IptvOrgLogoDto
import dev.zalvolio.source.tmdb.dto.GenreListResponse
import dev.zalvolio.source.tmdb.dto.MovieDetailsDto
import dev.zalvolio.source.tmdb.dto.SearchResponse
import dev.zalvolio.source.tmdb.dto.TvDetailsDto
import dev.zalvolio.source.xtream.dto.AuthResponse
import dev.zalvolio.source.xtream.dto.CategoryDto
import dev.zalvolio.source.xtream.dto.EpgListingDto
import dev.zalvolio.source.xtream.dto.EpgResponse
import dev.zalvolio.source.xtream.dto.LiveStreamDto
import dev.zalvolio.source.xtream.dto.SeriesDto
import dev.zalvolio.source.xtream.dto.SeriesInfoResponse
import dev.zalvolio.source.xtream.dto.VodInfoResponse
import dev.zalvolio.source.xtream.dto.VodStreamDto

// The names the Kotlin files give the DTOs.
typealias AccountInfo = AuthResponse
typealias Category = CategoryDto
typealias LiveStream = LiveStreamDto
typealias VodStream = VodStreamDto
typealias Series = SeriesDto
typealias SeriesInfo = SeriesInfoResponse
typealias VodInfo = VodInfoResponse
typealias EpgListings = EpgResponse
typealias EpgListing = EpgListingDto
typealias GenreList = GenreListResponse
typealias MovieDetails = MovieDetailsDto
typealias TvDetails = TvDetailsDto
typealias MediaPage = SearchResponse
typealias ChannelRecord = IptvOrgChannelDto
typealias LogoRecord = IptvOrgLogoDto
/**
 * Written fully qualified because importing a class with the same simple name as this alias would
 * clash with it.
 */
typealias BackupFile = dev.zalvolio.core.data.backup.BackupFile
