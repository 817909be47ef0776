// Stands in for Media3's track types as the player code reads them: Tracks (Track, hz4 with a =
// groups), Tracks.Group (TrackGroupInfo), TrackGroup (TrackGroupData), Format's language and label
// (FormatInfo), TrackSelectionOverride (SelectionOverride) and TrackSelectionParameters with its
// builder (TrackSelectionParams / yu0, TrackSelectionParamsBuilder / xu0: b clearOverridesOfType,
// d setTrackTypeDisabled, a build). Snapshots of the real values; the builder builds the real
// parameters, adding the overrides put into its map.
package unnamed

import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks

open class Track(tracks: Tracks) {
    @JvmField val groups = ImmutableItems(tracks.groups.map(::TrackGroupInfo))
}

/** Tracks: a is the groups. */
class hz4(tracks: Tracks) : Track(tracks) {
    @JvmField val a = groups
}

class TrackGroupInfo(group: Tracks.Group) {
    @JvmField val group = TrackGroupData(group.mediaTrackGroup)

    @JvmField val length = group.length

    @JvmField val selected = BooleanArray(group.length) { group.isTrackSelected(it) }
}

class TrackGroupData(@JvmField val trackGroup: TrackGroup) {
    @JvmField val type = trackGroup.type

    @JvmField val id: String = trackGroup.id

    @JvmField val formats = Array(trackGroup.length) { FormatInfo(trackGroup.getFormat(it)) }
}

class FormatInfo(format: Format) {
    @JvmField val language: String? = format.language

    @JvmField val label: String? = format.label
}

/** An override selecting every track of the group. */
class SelectionOverride(@JvmField val group: TrackGroupData) {
    @JvmField val override = TrackSelectionOverride(group.trackGroup, (0 until group.trackGroup.length).toList())
}

/** TrackSelectionParameters. */
open class yu0(@JvmField val parameters: TrackSelectionParameters)

class TrackSelectionParams(parameters: TrackSelectionParameters) : yu0(parameters) {
    constructor(builder: xu0) : this(builder.build())
}

/** TrackSelectionParameters.Builder. */
open class xu0(parameters: yu0) {
    private val builder = parameters.parameters.buildUpon()

    /** Overrides by group, added when the parameters are built. */
    @JvmField val overrides = HashMap<Any?, Any?>()

    fun b(trackType: Int) = clearOverridesOfType(trackType)

    fun d(trackType: Int, disabled: Boolean) = setTrackTypeDisabled(trackType, disabled)

    fun a(): yu0 = TrackSelectionParams(this)

    fun clearOverridesOfType(trackType: Int) = apply {
        builder.clearOverridesOfType(trackType)
        overrides.keys.removeAll { (it as TrackGroupData).type == trackType }
    }

    fun setTrackTypeDisabled(trackType: Int, disabled: Boolean) = apply { builder.setTrackTypeDisabled(trackType, disabled) }

    fun setMaxVideoBitrate(maxVideoBitrate: Int) = apply { builder.setMaxVideoBitrate(maxVideoBitrate) }

    fun build(): TrackSelectionParameters {
        for (override in overrides.values) builder.addOverride((override as SelectionOverride).override)
        return builder.build()
    }
}

class TrackSelectionParamsBuilder(parameters: yu0) : xu0(parameters)
