package ruleset

import app.coroutine.RemoteDataSource

/** The consent registry's rule-set loader: its remote source of rule sets. */
class RuleSetLoader(val coordinator: RemoteDataSource)
