package http

/** The Retrofit request annotations under the names the service interfaces use. */
typealias HttpGet = retrofit2.http.GET
typealias QueryParam = retrofit2.http.Query
typealias Url = retrofit2.http.Url
typealias Path = retrofit2.http.Path
