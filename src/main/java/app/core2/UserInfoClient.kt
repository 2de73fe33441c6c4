package app.core2

/** The tracker ConsentBundle holds beside the consent actions, storage and banner (no member is called). */
class UserInfoClient
