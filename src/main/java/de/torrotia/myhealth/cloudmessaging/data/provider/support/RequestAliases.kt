package de.torrotia.myhealth.cloudmessaging.data.provider.support

import io.reactivex.Observable
import retrofit2.Response

// (baseUrl, token) -> request observable
typealias ApiServiceRequestLambda<R> = (String, String?) -> Observable<Response<R>>
