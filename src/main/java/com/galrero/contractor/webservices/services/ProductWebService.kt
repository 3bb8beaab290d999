/*
 * Declares the Retrofit endpoints for product data: the brand catalogue, serial-number lookups for
 * model, warranty and parts list, and per-product documents and certifications. Each call returns
 * an RxJava Observable carrying the body parsed into the matching response class. The leading
 * slash on every path resolves it against the host root, dropping any path the base URL carries.
 */
package com.galrero.contractor.webservices.services

import com.galrero.contractor.webservices.objects.CertificationsResponse
import com.galrero.contractor.webservices.objects.CommercialPartsResponse
import com.galrero.contractor.webservices.objects.DocumentsResponse
import com.galrero.contractor.webservices.objects.ProductResponse
import com.galrero.contractor.webservices.objects.ProductSearchResponse
import com.galrero.contractor.webservices.objects.WarrantyResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductWebService {

    /**
     * Brand and the disabled-product filter are fixed in the query string, so this always fetches
     * the same catalogue.
     */
    @GET("/v1/products/browser/bybrand?brandName=Ruud&includeDisabled=false")
    fun fetchProducts(): Observable<ProductResponse>

    /**
     * Query names are sent exactly as written, and the brand key differs in case between calls:
     * "brandName" here, "Brand" for parts.
     */
    @GET("/v1/products/model/byserialnumber")
    fun fetchProductsBySerialNumber(@Query("SerialNumber") serialNumber: String, @Query("brandName") brand: String): Observable<ProductSearchResponse>

    @GET("/v1/warranty/certificate")
    fun fetchProductWarrantyBySerialNumber(@Query("SerialNumber") serialNumber: String, @Query("IncludePrintedCertificate") includePrintedCertificate: Boolean): Observable<WarrantyResponse>

    @GET("/v1/rheemparts/partslistsforserialnumber")
    fun fetchCommercialPartsBySerialNumber(@Query("SerialNumber") serialNumber: String, @Query("Brand") brand: String): Observable<CommercialPartsResponse>

    /**
     * Retrofit URL-encodes productId before placing it in the path segment.
     */
    @GET("/v1/products/{productId}/documents")
    fun fetchProductDocumentsById(@Path("productId") productId: String): Observable<DocumentsResponse>

    @GET("/v1/products/{productId}/certs")
    fun fetchProductCertificationsById(@Path("productId") productId: String): Observable<CertificationsResponse>
}
