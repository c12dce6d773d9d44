package http

/** The Retrofit request annotations under the names the service interfaces use. */
typealias HttpGet = retrofit2.http.GET
typealias QueryParam = retrofit2.http.Query
typealias Url = retrofit2.http.Url
typealias Path = retrofit2.http.Path
typealias PathParam = retrofit2.http.Path
typealias HttpPost = retrofit2.http.POST
typealias HttpDelete = retrofit2.http.DELETE
typealias BodyParam = retrofit2.http.Body
typealias FullUrl = retrofit2.http.Url
typealias RequestHeader = retrofit2.http.Header
