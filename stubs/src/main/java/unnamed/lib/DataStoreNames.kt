// Stands in for DataStore's InitDataStore (its init tasks, run once) and Data (value, hashCode, version) under the
// names CollectSourcesCoroutine gives them; unnamed.ConfigHolder (Koin's ScopeRegistry companion) and
// unnamed.Snapshot (the app's scored snapshot) take them in unnamed.
package unnamed.lib

import unnamed.InitTask

class ConfigHolder(@JvmField var items: List<InitTask>?)

class Snapshot(val hashCode: Int, val version: Int, val value: Any?)
