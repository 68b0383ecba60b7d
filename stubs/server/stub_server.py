#!/usr/bin/env python3
"""Local stand-in (not the real services) for the servers the app calls:
  /omtech/      the app's own API: GET search?q=..., POST user
  /youtube/v3/  the YouTube-data API: GET regions, GET videoCategories?regionCode=XX
  /shorts/      the shorts API: POST showRelatedVideos (JSON body with starting_point)
  /tmdb/3/      the movie-database API: GET movie/{id}, GET tv/{id}
Data comes from data.json next to this file; every answer is computed from the request.
Run: python3 stubs/server/stub_server.py [port]   (port 8089 by default, bound to 127.0.0.1)
"""
import json
import os
import re
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json")) as f:
    DATA = json.load(f)

FILLER = {"a", "an", "and", "the", "of", "movie", "video", "latest", "new", "now", "popular"}
PAGE_SIZE = 4
NOT_FOUND = {"status_code": 34, "status_message": "The resource you requested could not be found."}


def words(text):
    """Lower-cased words, a plural "s" dropped ("movies" -> "movie"), filler words left out."""
    found = (w[:-1] if len(w) > 3 and w.endswith("s") else w for w in re.findall(r"[a-z0-9]+", text.lower()))
    return {w for w in found if w not in FILLER}


def search(query, body):
    """Videos whose title or description hold any of the query's words, most words first."""
    wanted = words(query.get("q", [""])[0])
    scored = [(len(wanted & words(v["title"] + " " + v["description"])), v) for v in DATA["videos"]]
    ranked = sorted((sv for sv in scored if sv[0] > 0), key=lambda sv: -sv[0])
    return 200, [{"id": v["id"], "title": v["title"], "description": v["description"],
                  "thumbnail": {"url": v["thumbnail"]}} for _, v in ranked]


def user(query, body):
    """Echoes the posted user back."""
    return 200, {"u_id": body.get("u_id"), "device_id": body.get("device_id")}


def regions(query, body):
    return 200, {"items": [{"id": code, "snippet": {"gl": code, "name": r["name"]}}
                           for code, r in DATA["regions"].items()]}


def categories(query, body):
    region = DATA["regions"].get(query.get("regionCode", [""])[0])
    if region is None:
        return 404, {"error": {"code": 404, "message": "unknown regionCode"}}
    return 200, {"items": [{"id": str(i + 1), "snippet": {"title": t}} for i, t in enumerate(region["categories"])]}


def shorts(query, body):
    """Page number starting_point of the shorts, PAGE_SIZE a page; code 201 past the end."""
    try:
        page = int(body.get("starting_point", 0))
    except ValueError:
        return 400, {"code": "400", "msg": "starting_point is not a number"}
    items = DATA["shorts"][page * PAGE_SIZE:(page + 1) * PAGE_SIZE] if page >= 0 else []
    if not items:
        return 200, {"code": "201", "msg": "no more videos"}
    return 200, {"code": "200", "msg": [{
        "Video": {"id": s["id"], "description": s["description"], "thum": s["thum"], "video": s["video"]},
        "User": {"username": s["username"], "PrivacySetting": {}, "PushNotification": {}},
        "Sound": {}} for s in items]}


def details(kind):
    def answer(query, body, item_id):
        item = DATA[kind].get(item_id)
        return (200, item) if item else (404, NOT_FOUND)
    return answer


ROUTES = [
    ("GET", r"/omtech/search", search),
    ("POST", r"/omtech/user", user),
    ("GET", r"/youtube/v3/regions", regions),
    ("GET", r"/youtube/v3/videoCategories", categories),
    ("POST", r"/shorts/showRelatedVideos", shorts),
    ("GET", r"/tmdb/3/movie/(\d+)", details("movies")),
    ("GET", r"/tmdb/3/tv/(\d+)", details("tv")),
]


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.route("GET")

    def do_POST(self):
        self.route("POST")

    def route(self, method):
        url = urlparse(self.path)
        query = parse_qs(url.query)
        try:
            length = int(self.headers.get("Content-Length") or 0)
            body = json.loads(self.rfile.read(length) or b"{}") if method == "POST" else {}
        except ValueError:
            return self.reply(400, {"error": "body is not JSON"})
        if not isinstance(body, dict):
            return self.reply(400, {"error": "body is not a JSON object"})
        for m, pattern, handler in ROUTES:
            match = re.fullmatch(pattern, url.path)
            if m == method and match:
                return self.reply(*handler(query, body, *match.groups()))
        self.reply(404, {"error": "no route for %s %s" % (method, url.path)})

    def reply(self, status, obj):
        data = json.dumps(obj).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8089
    print("stub server on http://127.0.0.1:%d/" % port, flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
